/*
 * Holds one entry parsed by Gson from the JSON list. Every field is nullable because a missing key
 * leaves it null.
 */
package talvanex.com.conversation.first.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class App (
    @SerializedName("icon") @Expose
    val icon: String?,
    @SerializedName("name") @Expose
    val name: String?,
    @SerializedName("desc") @Expose
    val desc: String?,
    @SerializedName("id") @Expose
    val id: String?
)
