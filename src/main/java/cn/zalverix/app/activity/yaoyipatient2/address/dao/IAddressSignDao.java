/*
 * Callback that AddressSignAdapter calls with the tapped AddressSign.
 */
package cn.zalverix.app.activity.yaoyipatient2.address.dao;

import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressSign;

public interface IAddressSignDao {

    void select(AddressSign addressSign);

}
