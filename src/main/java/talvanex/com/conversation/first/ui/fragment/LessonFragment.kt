/*
 * Shows the lesson list screen with a count label and a search box that filters the list. Views
 * are bound in onCreateView and the presenter is created in onViewCreated. Each onResume asks the
 * presenter for lessons, which arrive through setLessonUI. That callback builds a new adapter each
 * time, and the search listener reaches the list only through whichever adapter is current.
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
import talvanex.com.conversation.first.data.model.Lesson
import talvanex.com.conversation.first.ui.adapter.lesson.LessonAdapter
import talvanex.com.conversation.first.ui.constract.home.FragmentLessonContract
import talvanex.com.conversation.first.ui.constract.home.FragmentLessonPresenter

class LessonFragment : BaseFragment(), FragmentLessonContract.IView {
    private lateinit var aniFade: Animation
    private lateinit var mPresenter: FragmentLessonContract.IPresenter
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var tvLessonCount:TextView
    private lateinit var adapter: LessonAdapter

    /**
     * Inflates the layout, sets the header title, prepares a vertical list and wires the search
     * box; no data is loaded here.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_lesson, container, false)
        onCreateHeader(view)
        getTitleBar()?.text = resources.getString(R.string.label_list_lesson)
        mRecyclerView = view.findViewById(R.id.recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        tvLessonCount = view.findViewById(R.id.tv_lesson_count)

        this.aniFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)

        //Search lesson
        val searchView = view.findViewById<SearchView>(R.id.sv_search)
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter is set only in setLessonUI, after onResume loads the lessons; a query
                // restored before then is not applied.
                if (::adapter.isInitialized) adapter.filter.filter(newText)
                return false
            }
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created here rather than in onResume, so it exists and is bound to this view before the
        // first getLessonList call.
        this.mPresenter = FragmentLessonPresenter(requireContext())
        this.mPresenter.setView(this)

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen reloads the lessons and replaces the
        // adapter.
        mPresenter.getLessonList()
    }

    override fun setLessonUI(lessonList: ArrayList<Lesson>) {
        //Set lesson list
        adapter = LessonAdapter(requireContext(), lessonList)
        mRecyclerView.adapter = adapter

        // With 12 lessons the label reads 12, then a space, then the lessons label string.
        tvLessonCount.text = String.format("%d %s", lessonList.size, context?.getString(R.string.label_lessons))
    }


}
