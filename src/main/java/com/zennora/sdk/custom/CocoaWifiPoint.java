/*
 * Holds a user's point figures, mapped from the JSON keys total, used, balance and amount plus a
 * remark text; the API's point callbacks deliver values of this type.
 */
package com.zennora.sdk.custom;

import com.zennora.sdk.custom.other.JsonKey;
import com.zennora.sdk.custom.other.BaseModel;

/**
 * 积分实体
 */
public class CocoaWifiPoint extends BaseModel {

    @JsonKey(name = "total")
    public Integer total;

    @JsonKey(name = "used")
    public Integer used;

    @JsonKey(name = "balance")
    public Integer balance;

    @JsonKey(name = "amount")
    public Integer amount;

    @JsonKey(name = "remark")
    public String remark;
}
