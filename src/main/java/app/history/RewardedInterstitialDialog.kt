/*
 * A screen that offers a rewarded interstitial ad. It picks an ad unit and options from the
 * "rewards" argument, and its positive button either starts loading the ad or shows it. The
 * fragment is the loader's LoaderCallbacks target, so cancellation, load failure and loading start
 * come back into onCancelled, showLoadFailure and startLoading. onCreateView must run before any
 * click, because onClick reads the loader's activity and ad unit id.
 */
package app.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.y2_2
import androidx.fragment.app.Fragment
import app.ads.LoadCallback
import app.ads.LoaderCallbacks
import app.ads.RewardedAltOptions
import app.ads.RewardedDefaultOptions
import app.ads.RewardedLoader
import app.ads.ShowListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.brinedor.dentak2.R
import com.brinedor.util.rewards.Rewards

class RewardedInterstitialDialog : Fragment(), View.OnClickListener, LoaderCallbacks {

    /**
     * lateinit, so any access before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var loader: RewardedLoader
    /**
     * Chooses the positive button's branch: false (the default) starts a load, true shows the ad.
     */
    var isLoading = false
    var loadingThread: Thread? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the fragment has no arguments, and Bundle.getInt gives 0 when the key
        // is absent.
        val code = arguments?.getInt("rewards")!!
        // A code that matches no entry falls back to Rewards.TEST.
        val rewards = Rewards.values().find { it.code == code } ?: Rewards.TEST
        // The choice goes by the constant's position, not its code: ordinal 3 gives
        // RewardedAltOptions, and ordinal 0 gives null options.
        val options = when (rewards.ordinal) {
            2 -> RewardedDefaultOptions()
            3, 4 -> RewardedAltOptions()
            else -> null
        }
        loader = RewardedLoader(requireActivity() as AppCompatActivity, rewards.adUnitId, this, options)

        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        val view: View = inflater.inflate(R.layout.dialog_rewarded_interstitial_memory, container, false)
        view.findViewById<Button>(R.id.dialog_button_positive)!!.setOnClickListener(this)
        view.findViewById<Button>(R.id.dialog_button_negative)!!.setOnClickListener(this)
        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.dialog_button_positive -> {
                if (!isLoading) {
                    (view as Button).isEnabled = false

                    RewardedInterstitialAd.load(loader.activity, loader.adUnitId, AdRequest.Builder().build(), LoadCallback(loader))

                    // The ?. silently skips missing views, unlike showLoadFailure, whose !!
                    // throws.
                    requireView().run {
                        findViewById<TextView>(R.id.dialog_message)?.visibility = View.INVISIBLE
                        findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_loading)?.visibility = View.VISIBLE
                    }

                    // A new animator thread is started on each load, and only the latest one is
                    // kept.
                    loadingThread = Thread(LoadingTextAnimator(this)).also { it.start() }
                } else {
                    loader.adLoader.show(requireActivity() as AppCompatActivity, ShowListener(loader,requireActivity() as AppCompatActivity))
                }
            }
            // Leaves the screen the same way onCancelled does.
            R.id.dialog_button_negative -> {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCancelled() {
        requireActivity().onBackPressed()
    }

    /**
     * Reverses the visibility swap made in onClick and replaces the message with the load-failure
     * text.
     */
    override fun showLoadFailure() {
        requireView().run {
            findViewById<View>(R.id.progress)!!.visibility = View.INVISIBLE
            findViewById<View>(R.id.tv_loading)!!.visibility = View.INVISIBLE
            val view: TextView = findViewById(R.id.dialog_message)!!
            view.text = requireContext().getString(R.string.dialog_message_failed_loading_ad)
            view.visibility = View.VISIBLE
        }
    }

    override fun startLoading() {
        // Each call starts a new thread that is not stored in loadingThread.
        Thread(y2_2(1, this)).start()
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
