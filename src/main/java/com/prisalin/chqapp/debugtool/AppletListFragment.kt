/*
 * Debug screen that lists applets from TinyAppSDK, opens one when its open button is tapped, and
 * uninstalls one after a long-press confirmation. onCreateView only finds the RecyclerView.
 * lazyLoad builds the adapter, wires the listeners and calls refreshData, which replaces
 * mAppletInfoList and the adapter data from the SDK callback. The click and uninstall handlers
 * index mAppletInfoList by adapter position, so that list and the adapter's rows have to stay in
 * step.
 */
package com.prisalin.chqapp.debugtool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisalin.chqapp.R
import com.prisalin.chqapp.base.BaseFragment
import com.prisalin.tinyappsdk.core.ResultCallback
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import java.util.ArrayList

class AppletListFragment : BaseFragment() {
    private var mAppletListAdapter: AppletListAdapter? = null
    private var mAppletInfoList: MutableList<AppletInfo>? = ArrayList()
    private var recyclerAppletList: RecyclerView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.tool_fragment_applet_list, container, false)
        initView(contentView)

        return contentView
    }

    private fun initView(contentVew: View?) {
        recyclerAppletList = contentVew!!.findViewById(R.id.recycler_applet_list)
    }

    override fun lazyLoad() {
        // Starts from the empty list, so no rows show until the SDK callback arrives.
        mAppletListAdapter = AppletListAdapter(mAppletInfoList)
        mAppletListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            mAppletInfoList!![position].let {
                TinyAppSDK.openUniAppWithAppId(requireActivity(), it.appId)
            }
        }
        recyclerAppletList!!.layoutManager = LinearLayoutManager(requireActivity())
        recyclerAppletList!!.adapter = mAppletListAdapter
        mAppletListAdapter!!.setOnItemLongClickListener { adapter, view, position ->
            showConfirmDialog(position)
            true
        }

        refreshData()
    }

    private fun refreshData() {
        TinyAppSDK.getAllApplets(object : ResultCallback<List<AppletInfo>> {
            override fun onResult(t: List<AppletInfo>?) {
                // The new list replaces the old reference, and the click and uninstall handlers
                // read from it from then on.
                mAppletInfoList = t?.toMutableList()
                mAppletListAdapter!!.setNewData(mAppletInfoList)
            }

        })
    }

    private fun showConfirmDialog(position: Int) {
        AlertDialog.Builder(requireActivity())
            .setMessage("卸载该小程序吗？")
            .setPositiveButton("确定") { _, _ ->
                unInstall(position)
            }
            .setNegativeButton("取消") { _, _ ->
            }
            .show()
    }

    private fun unInstall(position: Int) {
        mAppletInfoList!![position].let {
            // The row is removed before the SDK call, with the appId already read from the entry
            // at that position.
            mAppletListAdapter!!.remove(position)
            TinyAppSDK.uninstallApplet(it.appId)
        }
    }
}
