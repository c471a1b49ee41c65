package com.bradelin.nft.server;

import androidx.core.content.FileProvider;

/**
 * 版本更新FileProvider
 */

public class UpdateFileProvider extends FileProvider {

}
