/*
 * Binds each post's content to a row and attaches two click listeners per row, which hand the
 * holder and position to the PostClickListener; the holder's item carries the post to that
 * listener.
 */
package com.ralredor.mguitarlessonm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resources.ViewIds

import com.ralredor.mguitarlessonm.R
import com.ralredor.mguitarlessonm.blogmodel.Item

import unnamed.ItemClickListener

/**
 * Lists the blog's posts by lesson name; a tap on a row and on its download icon go to the listener.
 */
class PostListAdapter(private val items: List<Item>, @JvmField val itemClickListener: PostClickListener) :
    RecyclerView.Adapter<PostListAdapter.PostViewHolder>() {

    interface PostClickListener {
        fun onPostClick(vh: PostViewHolder, position: Int)

        fun onPostAttached(vh: PostViewHolder, position: Int)
    }

    class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null until the first bind, and replaced on every bind because holders are reused for
         * other positions.
         */
        var item: Item? = null
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PostViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_recycler_item, parent, false))

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        holder.item = items[position]
        // A post's content is the lesson's name; its title is the video's link.
        holder.itemView.findViewById<TextView>(ViewIds.homeItemTvTitle).text = holder.item?.content
        // Both listeners are set anew on each bind so that a recycled row reports its current
        // position; they differ only in their first argument, one on the row and one on the
        // download icon.
        holder.itemView.setOnClickListener(ItemClickListener(0, position, this, holder))
        holder.itemView.findViewById<View>(R.id.ivDownloadHome).setOnClickListener(ItemClickListener(1, position, this, holder))
    }
}
