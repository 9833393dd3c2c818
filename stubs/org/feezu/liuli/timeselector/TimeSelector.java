// Stand-in for TimeSelector (org.feezu.liuli.timeselector, not served by any registry). The app only
// declares fields of this type (ProfitQueryActivity, CommissionQueryActivity) and never makes or
// calls one (its dates come from PopDateHelper), so the stand-in has no members.
package org.feezu.liuli.timeselector;

public class TimeSelector {
}
