package com.obroren.swagger.model.common;

/**
 * CustomField: a model that SwitchPort and StoragePort name only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class CustomField {
}
