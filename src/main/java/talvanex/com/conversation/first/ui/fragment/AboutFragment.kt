package talvanex.com.conversation.first.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.BaseFragment
import talvanex.com.conversation.first.data.entity.App
import talvanex.com.conversation.first.ui.adapter.AppAdapter
import talvanex.com.conversation.first.ui.constract.home.FragmentAboutContract
import talvanex.com.conversation.first.ui.constract.home.FragmentAboutPresenter

/**
 * Lists the developer's other apps, fetched from the app-list server.
 */
class AboutFragment : BaseFragment(), FragmentAboutContract.IView {
    private lateinit var mPresenter: FragmentAboutContract.IPresenter
    private lateinit var mRecyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        onCreateHeader(view)
        titleBar?.text = resources.getString(R.string.label_about)
        mRecyclerView = view.findViewById(R.id.recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mPresenter = FragmentAboutPresenter(requireContext())
        mPresenter.setView(this)
        mPresenter.getAppList()
    }

    override fun onDestroyView() {
        mPresenter.dispose()
        super.onDestroyView()
    }

    override fun setAppUi(appList: ArrayList<App>) {
        mRecyclerView.adapter = AppAdapter(requireContext(), appList)
    }

    override fun dataNotFound() {
        Toast.makeText(requireContext(), R.string.data_not_found, Toast.LENGTH_SHORT).show()
    }
}
