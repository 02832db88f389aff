/*
 * Shows the phrase category list with a count label and a search box that filters it. Views are
 * bound in onCreateView and the presenter is created in onViewCreated. Every onResume requests
 * categories, which come back through setCategoryUI. Each delivery builds a new CategoryAdapter,
 * and search queries reach only the adapter that is current at that moment.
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
import talvanex.com.conversation.first.ui.constract.home.FragmentPhraseContract
import talvanex.com.conversation.first.ui.constract.home.FragmentPhrasePresenter
import talvanex.com.conversation.first.util.CategoryType

class PhraseFragment : BaseFragment(), FragmentPhraseContract.IView {
    private lateinit var aniFade: Animation
    private lateinit var mPresenter: FragmentPhraseContract.IPresenter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var tvCategoryCount:TextView
    private lateinit var adapter: CategoryAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Only builds the views and listeners; the categories are loaded later, from onResume.
        val view = inflater.inflate(R.layout.fragment_phrase, container, false)
        onCreateHeader(view)
        getTitleBar()?.text = resources.getString(R.string.label_list_phrase)
        mRecyclerView = view.findViewById(R.id.recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        tvCategoryCount = view.findViewById(R.id.tv_category_count)

        this.aniFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)

        //Search phrase
        val searchView = view.findViewById<SearchView>(R.id.sv_search)
        searchView.setOnQueryTextListener(object:SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter is assigned only after onResume loads categories, so a query change
                // arriving earlier is not applied.
                if (::adapter.isInitialized) adapter.filter.filter(newText)
                return false
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before onResume runs, so getCategoryList has a presenter that is already bound to
        // this view.
        this.mPresenter = FragmentPhrasePresenter(requireContext())
        this.mPresenter.setView(this)

    }

    override fun onResume() {
        super.onResume()

        // Repeats on every resume, so returning to the screen reloads the categories and replaces
        // the adapter.
        mPresenter.getCategoryList()
    }

    override fun setCategoryUI(categoryList: ArrayList<Category>) {
        //Set category list
        // The PHRASE type tells the shared CategoryAdapter which kind of category list it is
        // showing.
        adapter = CategoryAdapter(requireContext(), categoryList, CategoryType.PHRASE)
        mRecyclerView.adapter = adapter

        // For 8 categories the label reads 8, then a space, then the categories label string.
        tvCategoryCount.text = String.format("%d %s", categoryList.size, context?.getString(R.string.label_categories))
    }

}
