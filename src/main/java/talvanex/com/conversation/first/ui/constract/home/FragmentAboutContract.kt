/*
 * Pairs a view that shows an app list or a not-found state with a presenter that loads the list
 * and can be disposed.
 */
package talvanex.com.conversation.first.ui.constract.home

import talvanex.com.conversation.first.data.entity.App

// Contract fragment About
interface FragmentAboutContract {
    interface IView {
        fun setAppUi(appList: ArrayList<App>)
        fun dataNotFound()
    }

    interface IPresenter {
        fun setView(view: IView)
        fun getAppList()
        fun dispose()
    }
}
