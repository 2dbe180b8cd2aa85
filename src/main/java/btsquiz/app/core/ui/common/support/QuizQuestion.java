/*
 * Plain holder for one question. The quiz screen puts the six answer strings on its buttons and
 * compares the chosen button with correctAnswer.
 */
package btsquiz.app.core.ui.common.support;

/**
 * One quiz question: its picture, its six answers, and the answer that counts as correct (1..6 for
 * one button, 7 for any).
 */
public class QuizQuestion {
    /**
     * Drawable resource id. The quiz test expects each of the eight questions to use a different
     * one.
     */
    public int imageRes;
    public String answerA, answerB, answerC, answerD, answerE, answerF;
    public int correctAnswer;

    public QuizQuestion(int imageRes, String answerA, String answerB, String answerC,
                        String answerD, String answerE, String answerF, int correctAnswer) {
        this.imageRes = imageRes;
        this.answerA = answerA;
        this.answerB = answerB;
        this.answerC = answerC;
        this.answerD = answerD;
        this.answerE = answerE;
        this.answerF = answerF;
        this.correctAnswer = correctAnswer;
    }
}
