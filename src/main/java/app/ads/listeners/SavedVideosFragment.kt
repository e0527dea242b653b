/*
 * Lists the .mp4 files saved in the app's data "files" directory, lets the user play or delete
 * them, shows download progress from an activity-scoped view model and loads a native ad into the
 * screen. onViewCreated builds the adapter over videoFiles and scans once. reloadVideos rescans on
 * resume and after each delete, refilling that same list and notifying the adapter. A loaded ad is
 * drawn by bindNativeAd. nativeAd is lateinit and is assigned only in onViewCreated, so
 * getNativeAd must not run before it.
 */
package app.ads.listeners

import android.app.AlertDialog
import android.content.Intent
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.AdIconView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.ralredor.mguitarlessonm.MainActivity
import com.ralredor.mguitarlessonm.R
import com.ralredor.mguitarlessonm.VideoViewActivityOffline
import com.ralredor.mguitarlessonm.viewmodels.PostHolder
import com.ralredor.mguitarlessonm.viewmodels.SharedViewModel

import app.resources.ViewIds
import app.offline.ui.OfflineVideoAdapter

import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

class SavedVideosFragment : Fragment(), OfflineVideoAdapter.ItemClickListener {
    /**
     * The adapter holds this exact list instance, so it is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private val videoFiles = arrayListOf<String>()
    private lateinit var manager: LinearLayoutManager
    private lateinit var postListAdapter: OfflineVideoAdapter
    private lateinit var nativeAd: NativeAd

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_saved, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner stays visible and the list stays transparent until the scan below finishes;
        // both are then cross-faded over 500 ms.
        requireView().findViewById<SpinKitView>(ViewIds.spin_kit_save)?.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(ViewIds.saveRecyclerView)?.alpha = 0f
        manager = LinearLayoutManager(activity)
        postListAdapter = OfflineVideoAdapter(videoFiles, activity!!, this)

        requireView().findViewById<RecyclerView>(ViewIds.saveRecyclerView)?.adapter = postListAdapter
        try {
            val info = activity!!.packageManager.getPackageInfo(activity!!.packageName, 0)
            val applicationPath: String = info.applicationInfo.dataDir
            // The files directory does not exist until something has been saved
            val files: Array<File> = File("$applicationPath/files").listFiles() ?: emptyArray()
            val listItemAsString: MutableList<String> = mutableListOf()
            val arr: MutableList<String> = mutableListOf()
            // find() matches the whole path when it ends in "mp4". For example,
            // "/data/.../files/lesson.mp4" is kept, and "lesson.mp4.part" is left out.
            val pattern = Pattern.compile(".*mp4$")
            // Collects each entry's full path as a string; subdirectories are included here and
            // are removed by the suffix filter.
            for (i in files.indices) {
                Log.w("yourtag", files[i].toString())
                listItemAsString.add(files[i].toString())
            }
            for (path in listItemAsString) {
                val matcher: Matcher = pattern.matcher(path)
                // group(0) is the whole path, because ".*" starts at the beginning; a path such as
                // "/data/.../files/notes.txt" prints NO MATCH and is skipped.
                if (matcher.find()) {
                    System.out.println(matcher.group(0))
                    arr.add(matcher.group(0) ?: "")
                } else {
                    System.out.println("NO MATCH")
                }
            }
            // No clear here: the list starts empty for a new view, and onResume runs after
            // onViewCreated and rebuilds it through reloadVideos anyway.
            videoFiles.addAll(arr)
            Log.w("videos", videoFiles.toString())
            requireView().findViewById<SpinKitView>(ViewIds.spin_kit_save)?.animate()?.alpha(0f)?.setDuration(500)?.start()
            requireView().findViewById<RecyclerView>(ViewIds.saveRecyclerView)?.animate()?.alpha(1f)?.setDuration(500)?.start()
            requireView().findViewById<RecyclerView>(ViewIds.saveRecyclerView)?.layoutManager = manager

        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("yourtag", "Error Package name not found ", e)
        }
        activity?.let {
            // The model is taken from the activity, not the fragment, so progress posted by other
            // components of the same activity reaches this observer. Observing with
            // viewLifecycleOwner stops updates once this view is destroyed.
            val model = ViewModelProviders.of(it).get(SharedViewModel::class.java)
            model.getProgress().observe(viewLifecycleOwner, Observer<String?> {
                if (it != null) {
                    requireView().findViewById<ProgressBar>(ViewIds.progressBarDownload).visibility = View.VISIBLE
                    // The value must be an integer string: "42" sets the bar to 42, while a value
                    // such as "42.5" makes toInt throw. Null values are ignored.
                    requireView().findViewById<ProgressBar>(ViewIds.progressBarDownload).progress = it.toInt()
                }
            })
        }
        // MainActivity.prepareAds() is called before the ad is created, and the listener gets this
        // fragment so it can hand a loaded ad back.
        MainActivity.prepareAds()
        nativeAd = NativeAd(activity, "YOUR_PLACEMENT_ID")
        nativeAd.setAdListener(AdLoadListener(this))
        nativeAd.loadAd()
    }

    /**
     * Unregisters any earlier view binding on the given ad and returns early if the fragment's
     * view is gone. It then inflates the ad layout into the container, fills it with the ad's text
     * and registers it for clicks.
     */
    fun bindNativeAd(nativeAd: NativeAd) {
        // Unregister last ad
        nativeAd.unregisterView()

        if (view == null) return

        // Setup the Native Ad view
        nativeAdLayout = view!!.findViewById(R.id.native_ad_container)
        val inflater = LayoutInflater.from(context)
        adViewL = inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false) as LinearLayout
        nativeAdLayout.addView(adViewL)

        // Add the AdOptionsView
        val adChoicesContainer: LinearLayout = view!!.findViewById(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(context, nativeAd, nativeAdLayout)
        // The options container is emptied first, so each bind leaves exactly one AdOptionsView at
        // index 0.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon = adViewL.findViewById<AdIconView>(R.id.native_ad_icon)
        val nativeAdTitle = adViewL.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adViewL.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adViewL.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adViewL.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adViewL.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adViewL.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        // Only the title and the call-to-action button are passed as clickable views; the body and
        // the social-context text are not clickable.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(adViewL, nativeAdMedia, nativeAdIcon, clickableViews)
    }

    /**
     * Both fields are assigned only inside bindNativeAd and read only after that assignment.
     */
    private lateinit var adViewL: LinearLayout
    private lateinit var nativeAdLayout: NativeAdLayout


    override fun onItemClick(holder: OfflineVideoAdapter.ViewHolder, position: Int) {
        // Title and body both receive the file path, and the player activity is then started with
        // no extras.
        PostHolder.title = holder.item
        PostHolder.body = holder.item
        startActivity(Intent(activity, VideoViewActivityOffline::class.java))
    }

    override fun onDeleteClick(holder: OfflineVideoAdapter.ViewHolder, position: Int) {
        val dialog: AlertDialog = AlertDialog.Builder(activity!!, AlertDialog.THEME_HOLO_DARK)
                .setTitle("Delete")
                .setMessage("Are you want to Delete?")
                .setPositiveButton("YES") { _: DialogInterface?, _: Int ->
                    val myFile = File(holder.item)
                    // The list is rescanned only when the delete succeeds; if it fails, no message
                    // is shown.
                    if(myFile.delete()){
                        Toast.makeText(requireActivity(), "file deleted", Toast.LENGTH_SHORT).show()
                        reloadVideos()
                    }
                }
                .setNegativeButton("No", EmptyClickListener).create()
        dialog.show()
    }

    /**
     * A no-op listener, so "No" only dismisses the dialog, which AlertDialog does by default on a
     * button click.
     */
    object EmptyClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    /**
     * Repeats the directory scan from onViewCreated, but replaces the list contents and notifies
     * the adapter. It leaves the spinner and the layout manager unchanged.
     */
    private fun reloadVideos() {
        try {
            val info = activity!!.packageManager.getPackageInfo(activity!!.packageName, 0)
            val applicationPath: String = info.applicationInfo.dataDir
            // The files directory does not exist until something has been saved
            val files: Array<File> = File("$applicationPath/files").listFiles() ?: emptyArray()
            val listItemAsString: MutableList<String> = mutableListOf()
            val arr: MutableList<String> = mutableListOf()
            val pattern = Pattern.compile(".*mp4$")
            for (i in files.indices) {
                Log.w("yourtag", files[i].toString())
                listItemAsString.add(files[i].toString())
            }
            for (path in listItemAsString) {
                val matcher: Matcher = pattern.matcher(path)
                if (matcher.find()) {
                    System.out.println(matcher.group(0))
                    arr.add(matcher.group(0) ?: "")
                } else {
                    System.out.println("NO MATCH")
                }
            }
            videoFiles.clear()
            videoFiles.addAll(arr)
            postListAdapter.notifyDataSetChanged()
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("yourtag", "Error Package name not found ", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rescanning on every resume picks up videos that were saved or removed while another
        // screen was in front.
        reloadVideos()
    }

    companion object {
        /**
         * Throws if called before onViewCreated has assigned nativeAd, since it is lateinit.
         */
        @JvmStatic
        fun getNativeAd(fragment: SavedVideosFragment) = fragment.nativeAd
    }

}
