/*
 * Pairs a question id with the values given for it; answerOptions starts as an empty array rather
 * than null until a caller replaces it.
 */
package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;

/**
 * The user's answer to one survey question: the question id and the values given.
 */
public class Answer implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public AnswerOption[] answerOptions = new AnswerOption[0];

    public Answer(int id) {
        this.id = id;
    }
}
