package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

/**
 * Response of GET /api/app/config/csgy. No caller reads any field of it yet.
 */
public class CSGYModel extends BaseResponseModel {
}
