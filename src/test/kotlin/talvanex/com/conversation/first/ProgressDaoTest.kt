/*
 * Checks that the learning, speaking and listening counts of the word, phrase and lesson DAOs
 * follow the flags set on stored rows, each against a total that stays fixed.
 */
package talvanex.com.conversation.first

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressDaoTest {

    @Test
    fun progressCountsMoveWhenAnItemIsMarked() {
        val db = AppHost.database()
        val words = db.wordDao()
        // Fresh data: nothing is marked, out of 9 words.
        assertEquals(listOf(0, 0, 0, 9), listOf(words.learning(), words.speaking(), words.listening(), words.total()))
        // Two flags set on one found row and written back move learning and listening up by one
        // each.
        words.update(words.find(4).apply { learning = 1; listening = 1 })
        assertEquals(listOf(1, 0, 1, 9), listOf(words.learning(), words.speaking(), words.listening(), words.total()))

        val phrases = db.phraseDao()
        phrases.update(phrases.find(2).apply { speaking = 1 })
        // Phrase counts move on their own: words were marked above, yet phrase learning and
        // listening stay 0.
        assertEquals(listOf(0, 1, 0, 9), listOf(phrases.learning(), phrases.speaking(), phrases.listening(), phrases.total()))

        // A lesson counts its lines.
        val lessons = db.lessonDao()
        lessons.update(lessons.find(2).apply { learning = 1 })
        // One flag on lesson 2 adds 6 to learning out of 12, so lesson counts are in lines rather
        // than lessons.
        assertEquals(listOf(6, 0, 0, 12), listOf(lessons.learning(), lessons.speaking(), lessons.listening(), lessons.total()))
    }
}
