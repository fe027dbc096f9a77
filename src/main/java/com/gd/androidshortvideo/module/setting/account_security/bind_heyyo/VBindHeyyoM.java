/*
 * Model for the Heyyo binding screen, implementing the empty model contract.
 */
package com.gd.androidshortvideo.module.setting.account_security.bind_heyyo;

public class VBindHeyyoM implements VBindHeyyoC.M {
}
