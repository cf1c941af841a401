package com.obroren.swagger.model.maps;

/**
 * VSwitchId: a model that PolicyNameWithSwitchIds and SwitchActionsWithSwitchIds name only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class VSwitchId {
}
