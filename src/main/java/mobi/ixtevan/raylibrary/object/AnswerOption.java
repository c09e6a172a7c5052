/*
 * Both fields are public and set by the constructor; value is a String for every kind of answer,
 * so numbers are turned into text before one is built.
 */
package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;

/**
 * One value of an answer: the chosen option's id (-1 for free text and ratings) and the value
 * given.
 */
public class AnswerOption implements Serializable {
    private static final long serialVersionUID = 1L;
    public int optionId;
    public String value;

    public AnswerOption(int optionId, String value) {
        this.optionId = optionId;
        this.value = value;
    }
}
