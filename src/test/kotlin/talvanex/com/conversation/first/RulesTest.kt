/*
 * Checks the pure rules behind speech scoring and progress, and the listening presenters' walk
 * through their questions without any screen. The scoring and progress helpers are called directly
 * with worked values. Each presenter gets a view object that logs every setProgressBar value and
 * counts setFinish calls in a Quiz. Loading a list and then calling nextQuestion more times than
 * there are questions shows where progress stops and how often finish is reported.
 */
package talvanex.com.conversation.first

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import talvanex.com.conversation.first.data.entity.AudioObj
import talvanex.com.conversation.first.data.model.Conversation
import talvanex.com.conversation.first.data.model.Phrase
import talvanex.com.conversation.first.data.model.Word
import talvanex.com.conversation.first.ui.constract.lesson.practice.ILessonListenConstract
import talvanex.com.conversation.first.ui.constract.lesson.practice.LessonListenPresenter
import talvanex.com.conversation.first.ui.constract.phrase.practice.IPhraseListenConstract
import talvanex.com.conversation.first.ui.constract.phrase.practice.PhraseListenPresenter
import talvanex.com.conversation.first.ui.constract.word.practice.IWordListenConstract
import talvanex.com.conversation.first.ui.constract.word.practice.WordListenPresenter
import talvanex.com.conversation.first.util.NumberHelper
import talvanex.com.conversation.first.util.StringHelper

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun speechScoreFallsWithTheEditDistance() {
        assertEquals(100, StringHelper.compareStringsPercentage("see you", "see you"))
        // Two empty strings score 100, while any text against an empty one scores 0.
        assertEquals(100, StringHelper.compareStringsPercentage("", ""))
        assertEquals(0, StringHelper.compareStringsPercentage("hello", ""))
        // kitten -> sitting: two replacements and an insertion, against seven letters
        assertEquals(57, StringHelper.compareStringsPercentage("kitten", "sitting"))
        // Swapping the arguments gives the same score.
        assertEquals(57, StringHelper.compareStringsPercentage("sitting", "kitten"))
    }

    @Test
    fun theLastPositionFillsTheProgressBar() {
        // The result is the position plus one: 0 gives 1, and the last of six positions, 5, gives
        // 6.
        assertEquals(1, NumberHelper.posToPecent(0))
        assertEquals(6, NumberHelper.posToPecent(5))
    }

    /** Records what a listening presenter tells its view. */
    private class Quiz {
        /**
         * Every value passed to setProgressBar, in call order; finished counts setFinish calls.
         */
        val progress = mutableListOf<Int>()
        var finished = 0
    }

    @Test
    fun listeningPresentersFinishAfterTheLastQuestionAndStayFinished() {
        val context = RuntimeEnvironment.getApplication()
        val lesson = Quiz()
        val lessonPresenter = LessonListenPresenter(context)
        lessonPresenter.setView(object : ILessonListenConstract.IView {
            override fun setUpProgressBar(size: Int) {}
            override fun setProgressBar(percent: Int) { lesson.progress += percent }
            override fun setQuestionView(answer: Conversation, questionList: List<Conversation>) {}
            override fun setAudioService(audioList: ArrayList<AudioObj>) {}
            override fun setTitle(title: String) {}
            override fun setFinish(score: Int) { lesson.finished++ }
        })
        // Loading reports progress 1. The first five nextQuestion calls report 2 to 6, and the two
        // calls past the last question each report finish.
        lessonPresenter.getConversationList(2)
        repeat(7) { lessonPresenter.nextQuestion() }
        assertEquals(listOf(1, 2, 3, 4, 5, 6), lesson.progress)
        assertEquals(2, lesson.finished)
        // The position stays at 5, the last index, however many extra calls follow.
        assertEquals(5, lessonPresenter.getCurrentPos())

        val phrase = Quiz()
        val phrasePresenter = PhraseListenPresenter(context)
        phrasePresenter.setView(object : IPhraseListenConstract.IView {
            override fun setProgressBar(percent: Int) { phrase.progress += percent }
            override fun setUpProgressBar(size: Int) {}
            override fun setAudioService(audioList: ArrayList<AudioObj>) {}
            override fun setTitle(title: String) {}
            override fun setQuestionView(answer: Phrase, questionList: List<Phrase>) {}
            override fun setFinish(score: Int) { phrase.finished++ }
        })
        phrasePresenter.getPhraseList(1)
        // Loading reports 1, two calls reach 3, and the third call finishes.
        repeat(3) { phrasePresenter.nextQuestion() }
        assertEquals(listOf(1, 2, 3), phrase.progress)
        assertEquals(1, phrase.finished)

        val word = Quiz()
        val wordPresenter = WordListenPresenter(context)
        wordPresenter.setView(object : IWordListenConstract.IView {
            override fun setTitle(title: String) {}
            override fun setAudioService(audioList: ArrayList<AudioObj>) {}
            override fun setUpProgressBar(size: Int) {}
            override fun setProgressBar(percent: Int) { word.progress += percent }
            override fun setQuestionView(answer: Word, questionList: List<Word>) {}
            override fun setFinish(score: Int) { word.finished++ }
        })
        wordPresenter.getWordList(1)
        // Two calls reach 3; the two after that each report finish while the position stays at 2.
        repeat(4) { wordPresenter.nextQuestion() }
        assertEquals(listOf(1, 2, 3), word.progress)
        assertEquals(2, word.finished)
        assertEquals(2, wordPresenter.getCurrentPos())
    }
}
