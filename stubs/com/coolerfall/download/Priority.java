// Stand-in for the HTTP download manager's Priority (com.coolerfall.download), not served.
package com.coolerfall.download;

public enum Priority {
    HIGH
}
