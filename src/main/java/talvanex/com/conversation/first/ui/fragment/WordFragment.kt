/*
 * Shows the word categories in a list, with a search box and a count of categories. onCreateView
 * builds the views and wires the search box, and onViewCreated creates the presenter and attaches
 * this fragment to it. On each onResume the presenter is asked for the categories and answers
 * through setCategoryUI. That call replaces the adapter and updates the count, so search text is
 * only filtered once a list has arrived.
 */
package talvanex.com.conversation.first.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import talvanex.com.conversation.first.R
import talvanex.com.conversation.first.base.BaseFragment
import talvanex.com.conversation.first.data.model.Category
import talvanex.com.conversation.first.ui.adapter.CategoryAdapter
import talvanex.com.conversation.first.ui.constract.home.FragmentWordContract
import talvanex.com.conversation.first.ui.constract.home.FragmentWordPresenter
import talvanex.com.conversation.first.util.CategoryType

class WordFragment : BaseFragment(), FragmentWordContract.IView {
    /**
     * Assigned only in setCategoryUI, so it stays uninitialized until the presenter delivers the
     * first list.
     */
    private lateinit var adapter: CategoryAdapter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var aniFade: Animation
    private lateinit var mPresenter: FragmentWordContract.IPresenter
    private lateinit var tvCategoryCount: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_word, container, false)
        onCreateHeader(view)

        titleBar?.text = resources.getString(R.string.label_list_word)
        mRecyclerView = view.findViewById(R.id.recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        tvCategoryCount = view.findViewById(R.id.tv_category_count)
        aniFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)

        val searchView: SearchView = view.findViewById(R.id.sv_search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering goes through the adapter's Filter, so the query applies to the list
                // that setCategoryUI last installed; a query restored before then is not applied.
                if (::adapter.isInitialized) adapter.filter.filter(newText)
                // Returning false leaves SearchView to take its default action for each text
                // change.
                return false
            }


            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is created here rather than in onCreateView, and onResume always runs
        // after this, so getCategoryList never meets an uninitialized presenter.
        mPresenter = FragmentWordPresenter(requireContext())
        mPresenter.setView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the fragment builds a new adapter through
        // setCategoryUI.
        mPresenter.getCategoryList()
    }

    override fun setCategoryUI(categoryList: ArrayList<Category>) {
        adapter = CategoryAdapter(requireContext(), categoryList, CategoryType.WORD)
        mRecyclerView.adapter = adapter
        // With 12 categories this shows "12", a space, then the label text; if the fragment has no
        // context the label part prints as "null".
        tvCategoryCount.text = String.format("%d %s", categoryList.size, context?.getString(R.string.label_categories))
    }
}
