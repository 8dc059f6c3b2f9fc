/*
 * Abstract full-screen activity that pages through a list of media files in a ViewPager2 and ties
 * the adapter's view holders to the activity lifecycle. onCreate builds the adapter from
 * mediaFiles, attaches it and its page callback to the pager, and wires the close, previous and
 * next buttons. updateMedia later swaps the list, and onPause and onDestroy pause or release every
 * holder the adapter tracks.
 */
package app.media.preview

import listeners.PreviewCloseListener
import listeners.PreviewNavigationListener
import base.BaseActivity
import media.MediaFile
import com.talredor.iquitos.mainapp.R
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2

abstract class MediaPreviewActivity : BaseActivity() {

	/**
	 * Assigned in onCreate, so onPause, onDestroy and updateMedia throw if they run before
	 * onCreate has set it.
	 */
	lateinit var mediaPreviewViewPagerAdapter: MediaPreviewAdapter

	var mediaFiles: List<MediaFile> = emptyList()
	var viewPager: ViewPager2? = null
	private var pageSelected: Boolean = false

	@LayoutRes
	final override fun getLayoutId(): Int = R.layout.activity_media_preview

	override fun onCreate(savedInstanceState: Bundle?) {
		// Window features must be requested before content is added, so this comes ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		super.onCreate(savedInstanceState)
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

		mediaPreviewViewPagerAdapter = MediaPreviewAdapter(activity = this, mediaFiles = mediaFiles)

		viewPager = findViewById(R.id.view_pager)
		viewPager?.let {
			it.adapter = mediaPreviewViewPagerAdapter
			it.registerOnPageChangeCallback(mediaPreviewViewPagerAdapter.pageCallback)
		}
		val imgClose: ImageView? = findViewById(R.id.img_close)
		val imgPrevious: ImageView? = findViewById(R.id.img_previous)
		val imgNext: ImageView? = findViewById(R.id.img_next)

		imgClose?.visibility = View.VISIBLE
		imgPrevious?.visibility = View.VISIBLE
		imgNext?.visibility = View.VISIBLE

		imgClose?.setOnClickListener(PreviewCloseListener(this, 1))
		// Previous and next use the same listener type and differ only in the second argument.
		imgPrevious?.setOnClickListener(PreviewNavigationListener(this, 1))
		imgNext?.setOnClickListener(PreviewNavigationListener(this, 0))
	}

	final override fun onDestroy() {
		for (i in 0 until mediaPreviewViewPagerAdapter.holders.size()) {
			mediaPreviewViewPagerAdapter.holders.valueAt(i).release()
		}
		super.onDestroy()
	}

	final override fun onPause() {
		super.onPause()
		// Each tracked holder is stopped so that nothing keeps playing while the activity is
		// paused.
		for (i in 0 until mediaPreviewViewPagerAdapter.holders.size()) {
			mediaPreviewViewPagerAdapter.holders.valueAt(i).setPlaying(false)
		}
	}

	fun updateMedia(mediaFileList: List<MediaFile>, selectedIndex: Int?, shouldUpdateAdapter: Boolean) {
		this.mediaFiles = mediaFileList
		mediaPreviewViewPagerAdapter.mediaFiles = mediaFileList
		for (i in 0 until mediaPreviewViewPagerAdapter.holders.size()) {
			mediaPreviewViewPagerAdapter.holders.valueAt(i).release()
		}
		// Holders are released and cleared before notifyDataSetChanged, so that none from the old
		// list stays tracked once the pager rebinds.
		mediaPreviewViewPagerAdapter.holders.clear()
		mediaPreviewViewPagerAdapter.notifyDataSetChanged()

		// When shouldUpdateAdapter is set, the pager only jumps to the selected page the first time.
		if (selectedIndex != null && !(shouldUpdateAdapter && pageSelected)) {
			viewPager?.setCurrentItem(selectedIndex, false)
			pageSelected = true
		}
	}
}
