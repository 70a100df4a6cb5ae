package app.appwall;

public final class NativeAppwallBanner {
    @Override
    public final String toString() {
        return "NativeAppwallBanner{id='null', description='null', title='null', bubbleId='null', labelType='null', status='null', paidType='null', bundleId='null', mrgsId=0, coins=0, coinsIconBgColor=0, coinsIconTextColor=0, votes=0, rating=0.0, isMain=false, isRequireCategoryHighlight=false, isItemHighlight=false, isBanner=false, isRequireWifi=false, isSubItem=false, appInstalled=false, icon=null, coinsIcon=null, labelIcon=null, gotoAppIcon=null, statusIcon=null, bubbleIcon=null, itemHighlightIcon=null, crossNotifIcon=null, hasNotification=false}";
    }
}
