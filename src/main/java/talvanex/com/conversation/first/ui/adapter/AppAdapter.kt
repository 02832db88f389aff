/*
 * Shows a list of App entries as rows with an icon, name and description, and opens the tapped
 * app's store page. onCreateViewHolder inflates item_app, onBindViewHolder passes the App at that
 * position to ViewHolder.bind and adds the click listener, and getItemCount reads the same
 * appList, so changes to that list must be followed by a notify call.
 */
package talvanex.com.conversation.first.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.data.entity.App

class AppAdapter(private var context: Context, var appList: ArrayList<App>) :
    RecyclerView.Adapter<AppAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = appList[position]
        holder.bind(app)
        holder.itemView.setOnClickListener {
            // The market: URI is tried first. If startActivity throws, for example when no
            // installed app handles that scheme, the catch opens the same id as an https store
            // page instead.
            try {
                // Try to launch the play store application
                val rateIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${app.id}")
                    )
                context.startActivity(rateIntent)
            } catch (e: Exception) {
                // If any exception, launch the browser
                val rateIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${app.id}")
                    )
                context.startActivity(rateIntent)
            }
        }
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val ivIcon: ImageView = itemView.findViewById(R.id.iv_app_icon)
        val tvName: TextView = itemView.findViewById(R.id.tv_app_name)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_app_desc)

        fun bind(app: App) {
            tvName.text = app.name
            tvDesc.text = app.desc

            // Picasso shows ic_noimage while the icon loads and again if loading fails. fit()
            // scales the image to ivIcon's measured size, so the load waits until the view has
            // been laid out.
            Picasso.get()
                .load(app.icon)
                .placeholder(R.drawable.ic_noimage)
                .error(R.drawable.ic_noimage)
                .fit()
                .into(ivIcon)
        }
    }
}
