/*
 * Shows a grid of 80 emoticon strings and forwards each tap, plus the delete and send buttons, to
 * the hosting ChatRoomActivity. The panel opens and closes by animating the root view's height
 * between 0 and 200 dp through ViewWrapper.
 */
package com.quamelin.cdm.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelin.cdm.activity.ChatRoomActivity
import com.quamelin.cdm.adapter.EmoticonAdapter
import com.quamelin.cdm.databinding.FragmentFaceBinding
import com.quamelin.cdm.helper.ViewWrapper
import org.jetbrains.anko.dip

class FaceFragment : InputFragment() {

    private lateinit var binding: FragmentFaceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? yields null for any other host, so the grid still shows but taps and clicks do
        // nothing.
        val chatRoom = activity as? ChatRoomActivity
        // The Unicode "Emoticons" block, U+1F600..U+1F64F
        val emoticons = (0x1F600..0x1F64F).map { String(Character.toChars(it)) }
        // The range holds 0x1F64F - 0x1F600 + 1 = 80 code points, so 8 columns give 10 full rows.
        // Each string is a surrogate pair, so its length is 2.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 8)
        binding.recyclerView.adapter = EmoticonAdapter(emoticons) { chatRoom?.onInsertTextChar(it) }
        binding.ivDeleteExpression.setOnClickListener { chatRoom?.onDeleteTextChar() }
        binding.tvSendExpression.setOnClickListener { chatRoom?.onSendTextString() }
    }

    override fun hideInputPanel(duration: Long): Unit = binding.run {
        // Any nonzero laid-out height counts as open. The animation always starts from 200 dp
        // rather than the current height, and nothing happens when the panel is already collapsed.
        if (root.height > 0) {
            ObjectAnimator.ofInt(ViewWrapper(root), "height", requireContext().dip(200), 0).setDuration(duration).start()
        }
    }

    override fun hideOrShowPanel(duration: Long) = binding.run {
        if (root.height > 0) {
            ObjectAnimator.ofInt(ViewWrapper(root), "height", requireContext().dip(200), 0).setDuration(duration).start()
        } else {
            ObjectAnimator.ofInt(ViewWrapper(root), "height", 0, requireContext().dip(200)).setDuration(duration).start()
        }
    }
}
