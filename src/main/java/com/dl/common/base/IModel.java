/*
 * Marker type with no members, implemented by serialisable models such as BaseModel.
 */
package com.dl.common.base;

public interface IModel {
}
