/*
 * Model for the gift screen; it has no fields or methods.
 */
package com.gd.androidshortvideo.module.gift;

public class VGiftExchangeM implements VGiftExchangeC.M
{

}
