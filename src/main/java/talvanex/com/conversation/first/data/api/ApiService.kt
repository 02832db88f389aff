/*
 * Describes one Retrofit endpoint whose JSON array response arrives as an RxJava Observable of
 * App.
 */
package talvanex.com.conversation.first.data.api

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import talvanex.com.conversation.first.data.entity.App

interface ApiService {

    @GET("apps/android")
    fun getApps(): Observable<List<App>>
}
