/*
 * Stand-in for an AdinCube type under its obfuscated name, written for this project: what an error
 * report may carry. Nothing reads it.
 */
package d.c.a.q.e;

public class b_2 {
}
