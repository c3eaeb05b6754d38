package com.zenlator.cgmlib.entity;

/**
 * Device information record type handed to CgmParser; the SDK reads none of its fields.
 */
public class CgmInfoEntity {
}
