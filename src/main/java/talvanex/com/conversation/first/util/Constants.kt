package talvanex.com.conversation.first.util

object Constants {
    /**
     * The app-list server; on this machine the stand-in in stubs/applist listens here.
     */
    const val BASE_URL = "http://localhost:8080/"
}
