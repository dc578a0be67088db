/*
 * Binds each ToolEntrance's icon and name into a grid tile; ToolEntranceFragment attaches the
 * click handling through setOnItemClickListener.
 */
package com.prisalin.chqapp.debugtool

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisalin.chqapp.R

class ToolsAdapter(data: List<ToolEntrance>?) :
    BaseQuickAdapter<ToolEntrance, BaseViewHolder>(R.layout.tool_item_tool_entrance, data) {

    override fun convert(helper: BaseViewHolder, item: ToolEntrance) {
        helper.setImageResource(R.id.iv_tool_entrance, item.icon)
        helper.setText(R.id.tv_tool_entrance, item.name)
    }
}
