/*
 * Shows the blog's posts on the home tab and routes taps on them. NetworkStateAction gets the
 * fragment on a background thread, and onNetworkAvailable enqueues the posts request. Its
 * main-thread response hides the spinner, stores the posts in PostHolder and installs the adapter.
 * Row and download taps copy the post into PostHolder before starting the player or
 * DownloadService.
 */
package app.ads.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.blog.api.BlogApi
import app.callbacks.BackPressedListener
import app.resources.ViewIds

import com.ralredor.mguitarlessonm.R
import com.ralredor.mguitarlessonm.VideoViewActivity
import com.ralredor.mguitarlessonm.adapter.PostListAdapter
import com.ralredor.mguitarlessonm.blogmodel.PostVideo
import com.ralredor.mguitarlessonm.download.DownloadService
import com.ralredor.mguitarlessonm.viewmodels.PostHolder

import org.jetbrains.anko.doAsync

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The home tab: lists the blog's posts once the network check finds a connection.
 */
class LessonFragment : Fragment(), PostListAdapter.PostClickListener, BackPressedListener {
    /**
     * Kept so that onBackPressed can cancel it; it stays null until onNetworkAvailable runs, so a
     * back press before then does nothing.
     */
    private var postsCall: Call<PostVideo>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lesson, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout manager is set here, before any posts arrive, so the adapter assigned later
        // can lay its rows out.
        view.findViewById<RecyclerView>(ViewIds.homeRecyclerView).layoutManager = LinearLayoutManager(activity)
        doAsync(NetworkStateAction(this))
    }

    /**
     * Looks the id up in the current view on each call and returns null once the view is gone, so
     * late callbacks do nothing.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun onNetworkAvailable() {
        // The JVM property blog.base.url points the service elsewhere, as runs and tests do.
        val baseUrl = System.getProperty("blog.base.url") ?: getString(R.string.blog_base_url)
        // Callbacks run on the main executor because onResponse touches views; requireContext
        // throws if the fragment is no longer attached.
        val blogApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(requireContext()))
            .build()
            .create(BlogApi::class.java)
        postsCall = blogApi.getPosts(getString(R.string.blog_api_key))
        postsCall?.enqueue(object : Callback<PostVideo> {
            override fun onResponse(call: Call<PostVideo>, response: Response<PostVideo>) {
                hideSpinner()
                // The spinner is hidden first so it goes away even when the body or its items are
                // null and the list stays empty.
                val posts = response.body()?.items ?: return
                PostHolder.posts = posts
                findCachedViewById(ViewIds.homeRecyclerView)?.let {
                    (it as RecyclerView).adapter = PostListAdapter(posts, this@LessonFragment)
                }
            }

            override fun onFailure(call: Call<PostVideo>, t: Throwable) {
                hideSpinner()
            }
        })
    }

    fun onNetworkUnavailable() {
        hideSpinner()
    }

    private fun hideSpinner() {
        findCachedViewById(ViewIds.spin_kit)?.visibility = View.GONE
    }

    override fun onPostClick(vh: PostListAdapter.PostViewHolder, position: Int) {
        PostHolder.title = vh.item?.title
        PostHolder.body = vh.item?.content
        startActivity(Intent(activity, VideoViewActivity::class.java))
    }

    override fun onPostAttached(vh: PostListAdapter.PostViewHolder, position: Int) {
        PostHolder.title = vh.item?.title
        PostHolder.body = vh.item?.content
        // The files directory needs no storage permission.
        requireActivity().startService(Intent(activity, DownloadService::class.java))
    }

    override fun onBackPressed() {
        postsCall?.cancel()
    }
}
