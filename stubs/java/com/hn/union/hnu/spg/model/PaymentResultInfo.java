// Stand-in for the SDK's payment result: the stand-in never pays, so it carries nothing.
package com.hn.union.hnu.spg.model;

public class PaymentResultInfo {
}
