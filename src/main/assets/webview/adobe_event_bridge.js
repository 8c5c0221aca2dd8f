// Reports each touch to DpsEventBridge.jsEvent(type, x, y, dx, dy, consumed): dx and dy from where
// the touch started, consumed when the page prevented its default. Where the flag below is set,
// the page scrolls only while DpsEventBridge.api15CanScroll allows it.
(function () {
    var bridge = window.DpsEventBridge;
    if (!bridge || window.adobeDPSEventBridge) return;
    window.adobeDPSEventBridge = true;
    var isApi15 = VALUE_FROM_JAVA__IS_API_15, startX = 0, startY = 0;
    window.addEventListener('touchstart', function (e) {
        window.adobeDPSTouchConsumed = false;
        startX = e.touches[0].clientX;
        startY = e.touches[0].clientY;
    }, true);
    function report(e) {
        var touch = e.type === 'touchend' ? e.changedTouches[0] : e.touches[0];
        var x = Math.round(touch.clientX), y = Math.round(touch.clientY);
        var dx = Math.round(touch.clientX - startX), dy = Math.round(touch.clientY - startY);
        var consumed = e.defaultPrevented || window.adobeDPSTouchConsumed === true;
        bridge.jsEvent(e.type, x, y, dx, dy, consumed);
        if (isApi15 && e.type === 'touchmove' && !consumed && !bridge.api15CanScroll(x, y, dx, dy)) {
            e.preventDefault();
            window.adobeDPSTouchConsumed = false;
        }
    }
    window.addEventListener('touchstart', report, false);
    window.addEventListener('touchmove', report, false);
    window.addEventListener('touchend', report, false);
})();
