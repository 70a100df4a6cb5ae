// Stand-in for the InMobi SDK's user data holder InMobiUserDataModel, which no registry serves (the served inmobi-ads 7.2.7 lacks it): carries no data.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
