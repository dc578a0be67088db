/*
 * Shows the debug tool grid. initView sets up a four-column grid and a button that opens a
 * configured debug web page, and lazyLoad fills the adapter with two tools. A tapped tool runs its
 * clickCallback when it has one; otherwise it opens its fragment class in ToolUniversalActivity.
 * The adapter is created in initView with a still-null list, so addToolsData must run after
 * onCreateView to give it data.
 */
package com.prisalin.chqapp.debugtool

import com.prisalin.chqapp.config.ConfigReader

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisalin.chqapp.R
import com.prisalin.chqapp.base.BaseFragment
import com.prisalin.hybrid.WebActivity
import com.prisalin.tinyappsdk.core.TinyAppSDK

class ToolEntranceFragment : BaseFragment() {

    private var ryTools: RecyclerView? = null
    private var mToolsAdapter: ToolsAdapter? = null
    private var mToolEntrances: MutableList<ToolEntrance>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.tool_fragment_entrance, container, false)
        initView(contentView)

        return contentView
    }

    fun initView(view: View?) {
        ryTools = view?.findViewById(R.id.tools_list)
        ryTools!!.layoutManager = GridLayoutManager(requireActivity(), 4)
        mToolsAdapter = ToolsAdapter(mToolEntrances)
        ryTools!!.adapter = mToolsAdapter
        mToolsAdapter?.setOnItemClickListener { adapter, view, position ->
            val toolEntrance = mToolsAdapter?.getItem(position)!!
            // Entries without a clickCallback need a non-null fragmentClz, because the fallback
            // branch asserts it with !!.
            toolEntrance.run {
                clickCallback?.run {
                    onClick(view)
                } ?: kotlin.run {
                    // Uses the Class overload of start, passing the tile name as the page title.
                    ToolUniversalActivity.start(requireActivity(), fragmentClz!!, name)
                }
            }
        }
        val btn_0=view?.findViewById<Button>(R.id.btn_0)
        btn_0?.setOnClickListener {
            // Opens the debug h5Url of the settings in WebActivity with isAction false.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("h5Url", ConfigReader.getConfig("DEBUG_H5_URL"))
            intent.putExtra("isAction", false)
            requireContext().startActivity(intent)
        }
    }

    private fun addToolsData() {
        mToolEntrances = mutableListOf()
        mToolEntrances?.run{
            //小程序扫码
            add(ToolEntrance(R.drawable.tool_ic_scan, "扫小程序码", null).apply {
                // The scan tile has no fragment class, so it depends on this callback for its
                // click.
                clickCallback = View.OnClickListener {
                    TinyAppSDK.startScan(requireActivity())
                }
            })
        }
        mToolEntrances?.add(ToolEntrance(R.drawable.tool_ic_applet, "小程序列表", AppletListFragment::class.java))
        // Needs the adapter made in initView; a fresh list instance replaces the null one the
        // adapter started with.
        mToolsAdapter!!.setNewData(mToolEntrances)

    }

    override fun lazyLoad() {
        addToolsData()
    }

}
