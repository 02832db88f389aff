/*
 * Pairs a view that shows a category list with a presenter that is given the view and loads the
 * categories.
 */
package talvanex.com.conversation.first.ui.constract.home

import talvanex.com.conversation.first.data.model.Category

// Contract for fragment Phrase
interface FragmentPhraseContract {
    interface IView {
        fun setCategoryUI(categoryList: ArrayList<Category>)
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getCategoryList()
    }
}
