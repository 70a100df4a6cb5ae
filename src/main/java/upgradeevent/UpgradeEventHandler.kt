package upgradeevent

/** What the upgrade host hands the dialog for its events (see AbstractUpgradeHost.createCallback). */
interface UpgradeEventHandler
