package com.zaldarel.sdk.parser;

/**
 * Parent class of all parser
 */
public abstract class BaseParser {

}
