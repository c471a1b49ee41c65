package com.bradelin.nft.ui.bean;

/**
 * Response of POST /api/app/points/sign. No caller reads any field of it yet.
 */
public class SignModel {
}
