package com.fenvanor.shiyanbuilding.item;

import com.fenvanor.shiyanbuilding.house.data.ErshoufangData;

/**
 * A rental row (Zufang_Activity, ZufangAdapter): the same fields as a second-hand listing.
 */
public class Zufang_item extends ErshoufangData {
}
