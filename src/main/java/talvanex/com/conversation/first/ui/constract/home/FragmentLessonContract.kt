/*
 * Pairs a view that shows a lesson list with a presenter that is given the view and loads the
 * lessons.
 */
package talvanex.com.conversation.first.ui.constract.home

import talvanex.com.conversation.first.data.model.Lesson

// Contract for fragment Lesson
interface FragmentLessonContract {
    interface IView {
        fun setLessonUI(lessonList: ArrayList<Lesson>)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getLessonList()
    }
}
