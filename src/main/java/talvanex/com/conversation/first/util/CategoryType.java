/*
 * Declares two enum constants, PHRASE and WORD, that classify a category's type.
 */
package talvanex.com.conversation.first.util;

public enum CategoryType {
    PHRASE,
    WORD,
}
