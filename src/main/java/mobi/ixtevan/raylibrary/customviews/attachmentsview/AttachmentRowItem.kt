/*
 * Gives list rows one file interface in which every member except url has a default, so a model
 * overrides only what it has. When a model overrides neither pair, both fileName and fileType are
 * null.
 */
package mobi.ixtevan.raylibrary.customviews.attachmentsview

/**
 * A file shown as a row of an attachments list and opened through AttachmentHandler (downloaded
 * to "<id>.<type>" first). Models name the file either by fileName/fileType or by name/extension.
 */
interface AttachmentRowItem {
    /**
     * 0 when the model does not override it.
     */
    val id: Int
        get() = 0

    val url: String?

    val fileName: String?
        get() = name

    val fileType: String?
        get() = extension

    /**
     * Review status of an uploaded document; -1 when the item has none.
     */
    val status: Int
        get() = -1

    val rejectionReason: String?
        get() = null

    val name: String?
        get() = null

    val extension: String?
        get() = null

    /**
     * Does nothing unless a model overrides it.
     */
    fun setFileType(type: String) {}
}
