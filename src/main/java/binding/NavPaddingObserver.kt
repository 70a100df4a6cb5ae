package binding

/**
 * What a page-orientation ListDialog reports its choice to: the dialog that opened it (owner)
 * and the label that shows the chosen value (see ListConfirmClickListener).
 */
class NavPaddingObserver(@JvmField val owner: Any?, @JvmField val label: Any?)
