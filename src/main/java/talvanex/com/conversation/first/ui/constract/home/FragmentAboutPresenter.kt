/*
 * Fetches the app list over HTTP with Retrofit and RxJava and hands it to the About view. setView
 * must run before getAppList, because the view is a lateinit field. getAppList runs the request on
 * the io scheduler and delivers the answer on the main thread. dispose cancels whatever request is
 * still pending.
 */
package talvanex.com.conversation.first.ui.constract.home

import android.content.Context

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import talvanex.com.conversation.first.data.api.ApiService
import talvanex.com.conversation.first.data.entity.App
import talvanex.com.conversation.first.util.Constants

class FragmentAboutPresenter(private val context: Context):
    FragmentAboutContract.IPresenter {
    /**
     * Set only through setView; reading it earlier throws, so every callback depends on setView
     * having run.
     */
    private lateinit var view: FragmentAboutContract.IView
    /**
     * Holds at most one live request, since getAppList clears it before adding a new one; clear
     * rather than dispose keeps it usable for later calls.
     */
    private val myCompositeDisposable = CompositeDisposable()

    //This will be used to set the view up.
    override fun setView(view: FragmentAboutContract.IView) {
        this.view=view
    }
    override fun getAppList() {
        val retrofit = Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        val request = retrofit.create(ApiService::class.java)

        // A request from an earlier call is dropped, so only the latest answer reaches the view.
        myCompositeDisposable.clear()
        myCompositeDisposable.add(
            request.getApps()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .subscribe(
                    { appList ->
                        handleResponse(appList)
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        // A failed request ends in the same not-found signal as an empty list.
                        view.dataNotFound()
                    }
                )
        )
    }
    // Drops the request in flight, so nothing reaches a view that is gone.
    override fun dispose() {
        myCompositeDisposable.clear()
    }

    /**
     * An empty list still goes to setAppUi first and then dataNotFound is also sent, so the view
     * gets both the empty list and the not-found state.
     */
    private fun handleResponse(appList: List<App>) {
        view.setAppUi(appList as ArrayList<App>)
        if(appList.isEmpty()){view.dataNotFound()}
    }
}
