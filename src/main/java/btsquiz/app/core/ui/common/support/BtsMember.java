/*
 * Plain holder. descriptionRes and avatarRes are resource ids that callers resolve, as the match
 * test does with getString.
 */
package btsquiz.app.core.ui.common.support;

/**
 * A member the quiz can match: the description string, the name and the avatar drawable.
 */
public class BtsMember {
    public int descriptionRes;
    public String name;
    public int avatarRes;

    public BtsMember(int descriptionRes, String name, int avatarRes) {
        this.descriptionRes = descriptionRes;
        this.name = name;
        this.avatarRes = avatarRes;
    }
}
