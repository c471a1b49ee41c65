/*
 * Hosts a full-screen translucent comment-input dialog and passes its events to callbacks that
 * callers register through setters. The builder, dialog and views are lazy, but the init block
 * touches the send button and the dialog, so all of them are built during construction. Tapping
 * send is debounced before it reaches onClickSend, and dismissing the dialog hides the soft
 * keyboard. The content, image and topic fields are plain holders, and clear is the only method
 * here that resets imgUrlData. Coroutines run in a MainScope until cancelScope ends it.
 */
package com.bradelin.nft.views.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bradelin.nft.R
import com.bradelin.nft.utils.ButtonUtil
import com.bradelin.nft.utils.KeyBoardUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ChanceDetailsCommentInputDialog(private var context: Context) {


    /**
     * The dialog and every view lookup below use this one builder, so getView returns views from
     * the same layout that build() turns into the dialog.
     */
    private val builder: CustomDialog.Builder by lazy { initDialogBuilder() }

    private val dialog: CustomDialog by lazy { builder.build() }

    val editText: EditText by lazy { builder.getView(R.id.et_comment) }

    private val ivImg: ImageFilterView by lazy { builder.getView(R.id.iv_img) }

    val btnSend: TextView by lazy { builder.getView(R.id.btn_send) }


    private var onClickSend: ((View) -> Unit)? = null

    private var onAtUser: (() -> Unit)? = null

    private var onTextChanged: ((editable: Editable) -> Unit)? = null

    private var onImgUrlChange: ((ImgUrlData?) -> Unit)? = null

    private var onUploadImageComplete: ((String?) -> Unit)? = null

    private var scope = MainScope()

    private val maxLength = 200

    private var content: String? = null
    private var imgUrlData: ImgUrlData? = null

    private var topicList: List<String>? = null

    private val REQUEST_CODE_CHOOSE = 23

    /**
     * This is null when the object is built on a thread without a Looper, and then showDelayed
     * posts nothing.
     */
    private val handler: Handler? = Looper.myLooper()?.let { Handler(it) }


    init {
        // Reading btnSend and dialog here forces the lazy builder and dialog to be created now, so
        // the context must be able to inflate views at construction time.
        initListener()
    }

    fun getContent(): String? {
        return content
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun getImgUrlData(): ImgUrlData? {
        return imgUrlData
    }

    fun setImgUrlData(imgUrlData: ImgUrlData?) {
        this.imgUrlData = imgUrlData
    }

    fun getTopicList(): List<String>? {
        return topicList
    }

    fun setTopicList(topicList: List<String>?) {
        this.topicList = topicList
    }

    private fun initDialogBuilder(): CustomDialog.Builder {
        return CustomDialog.Builder(context, android.R.style.Theme_Translucent_NoTitleBar)
                .setView(R.layout.dialog_input_chance_details_comment)

                .setWidth(CustomDialog.MATCH_PARENT)
                .setHeight(CustomDialog.MATCH_PARENT)
    }

    private fun initListener() {


        btnSend.setOnClickListener {
            // Rapid repeat taps are dropped, so onClickSend runs at most once per debounce window.
            if (ButtonUtil.isFastDoubleClick()) return@setOnClickListener
            onClickSend?.invoke(it)
        }



        dialog.setOnDismissListener {
            // This runs on every dismissal path, so the keyboard closes whatever caused the close.
            KeyBoardUtil.hideSoftInput(editText)
        }
    }


    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    private fun showDelayed(delayMillis: Long = 200) {
        handler?.postDelayed({
            show()
        }, delayMillis)
    }



    fun setOnAtUserListener(onAtUser: () -> Unit) {
        this.onAtUser = onAtUser
    }

    fun setTextChangedListener(onTextChanged: (editable: Editable) -> Unit) {
        this.onTextChanged = onTextChanged
    }

    fun setOnImgUrlChangeListener(onImgUrlChange: (imgUrl: ImgUrlData?) -> Unit) {
        this.onImgUrlChange = onImgUrlChange
    }

    fun setOnClickSendListener(onClickSend: (View) -> Unit) {
        this.onClickSend = onClickSend
    }

    fun setOnUploadImageCompleteListener(onUploadImageComplete: (imgUrl: String?) -> Unit) {
        this.onUploadImageComplete = onUploadImageComplete
    }

    /**
     * This empties the text and image and then notifies onImgUrlChange with null; content and
     * topicList are left unchanged.
     */
    fun clear() {
        editText.setText("")
        imgUrlData = null
        onImgUrlChange?.invoke(imgUrlData)
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Once cancelled, the scope cannot run new work, and any later launch produces a job that is
     * already cancelled.
     */
    fun cancelScope() {
        scope.cancel()
    }

    /**
     * Any Exception from block is passed to error, including the CancellationException raised when
     * the scope is cancelled.
     */
    private fun launch(block: suspend () -> Unit, error: suspend (Throwable) -> Unit, needShowToast: Boolean = true) = scope.launch {
        try {
            block.invoke()
        } catch (e: Exception) {
            if (needShowToast && e.message != null && e.message!!.isBlank()) {
            }
            error(e)
        }
    }

    /**
     * Both fields are var, so changing one after the object is stored in a hashed collection
     * changes its equals and hashCode.
     */
    data class ImgUrlData(var imgUrl: String, var isLocal: Boolean)
}
