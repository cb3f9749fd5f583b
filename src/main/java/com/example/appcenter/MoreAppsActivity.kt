/*
 * Displays the Home entries received as a parcelable array list extra, handing them to
 * TopThreeAppsAdapter in a vertical RecyclerView. onCreate only sets the layout. Views and data
 * are set in the BaseActivity hooks initViews and initData, and initViews must run first because
 * initData uses rvMoreApps.
 */
package com.example.appcenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.appcenter.adapter.TopThreeAppsAdapter
import com.example.appcenter.retrofit.model.Home

/** Shows the Home sections handed in EXTRA_HOME_LIST, three apps each. */
class MoreAppsActivity : BaseActivity() {

    private lateinit var rvMoreApps: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppLayouts.activity_more_apps)
    }

    override fun createActivity(): Activity {
        return this
    }

    override fun initViews() {
        rvMoreApps = findViewById(AppIds.rv_more_apps)
    }

    override fun initListeners() {
    }

    override fun initData() {
        // A missing extra yields an empty list rather than null.
        val homeApps = intent.getParcelableArrayListExtra<Home>(EXTRA_HOME_LIST) ?: ArrayList()
        rvMoreApps.layoutManager = LinearLayoutManager(mContext)
        rvMoreApps.adapter = TopThreeAppsAdapter(mContext, homeApps)
    }

    override fun onClick(v: View) {
    }

    companion object {
        const val EXTRA_HOME_LIST = "home_list"
    }
}
