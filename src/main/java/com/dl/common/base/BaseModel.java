package com.dl.common.base;

/**
 * 序列化Model时，实现的IModel
 */
public class BaseModel implements IModel {
}
