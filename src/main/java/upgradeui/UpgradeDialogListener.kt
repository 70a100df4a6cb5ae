package upgradeui

/** What the host of an UpgradeDialog hears of the user's answer. */
interface UpgradeDialogListener {
    /**
     * Each method reports one kind of user answer to the host.
     */
    fun onConfirm()

    fun onCancel()

    fun onClose()

    fun onDismiss()
}
